// Stand-in for Forge (the host), not its code: loads one mod as Forge does.
package net.minecraftforge.fml;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Locale;

import net.minecraft.locale.Language;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static String modId;

    /** Constructs the mod named by @Mod, fires the registry event on its bus, then loads its configs under gameDir. */
    public static Object load(Class<?> modClass, Path gameDir) throws ReflectiveOperationException, IOException {
        modId = modClass.getAnnotation(Mod.class).value();
        Object mod = modClass.getConstructor().newInstance();
        // Forge posts this event once per registry and follows it with setup events, while here
        // one post fills every register on the mod bus and no setup event comes.
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
        Language.load(modId);
        loadConfigs(gameDir);
        return mod;
    }

    /** Each registered config from config/<modid>-<type>.toml under gameDir when there, else its defaults; run again on a change. */
    public static void loadConfigs(Path gameDir) throws IOException {
        for (var config : ModLoadingContext.get().configs.entrySet())
            config.getValue().load(gameDir.resolve("config").resolve(modId + "-" + config.getKey().name().toLowerCase(Locale.ROOT) + ".toml"));
    }
}
