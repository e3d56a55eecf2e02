// Stand-in for the host (NeoForge): a loaded mod, whose translations are read on loading.
package net.neoforged.fml;

import net.minecraft.locale.Language;

public class ModContainer {
    public ModContainer(String modId) { Language.load(modId); }
}
