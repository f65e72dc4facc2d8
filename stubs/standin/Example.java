// Stand-in for the game (the host), not its code: loads the mod, makes a server world with one
// player and reads typed commands from standard input, printing each chat line, sound and tooltip.
package standin;

import com.mojang.authlib.GameProfile;

import galremex.compasspoints.CompassPoints;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader.load(CompassPoints.class, Path.of("."));
        Map<String, ServerLevel> levels = new LinkedHashMap<>();
        for (ResourceKey<Level> key : new ResourceKey[] { Level.OVERWORLD, Level.NETHER, Level.END })
            levels.put(key.m_135782_().path, new ServerLevel(key, 0, new BlockPos(0, 64, 0)));
        ServerLevel overworld = levels.get("overworld");
        ServerPlayer player = new ServerPlayer(overworld, overworld.m_8900_(), new GameProfile(UUID.randomUUID(), "Player"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("commands: seed N | spawn X Y Z | monument X Y Z | move X Y Z | bed X Y Z | use worldspawn|bedspawn|death|slime|monument | tooltip | die | respawn | dim overworld|the_nether|the_end | rejoin");
        for (String line; (line = in.readLine()) != null; ) {
            String[] word = line.trim().split("\\s+");
            ServerLevel level = (ServerLevel) player.f_19853_;
            ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
            switch (word[0]) {
                case "seed" -> levels.values().forEach(l -> l.seed = Long.parseLong(word[1]));
                case "spawn" -> overworld.spawn = pos(word);
                case "monument" -> level.m_7726_().m_8481_().place(StructureFeature.OCEAN_MONUMENT, pos(word));
                case "move" -> player.setPos(Double.parseDouble(word[1]), Double.parseDouble(word[2]), Double.parseDouble(word[3]));
                case "bed" -> player.setRespawnPosition(pos(word));
                case "use" -> {
                    Item compass = ForgeRegistries.ITEMS.getValue(new ResourceLocation(CompassPoints.MOD_ID, "compass_" + word[1]));
                    if (held == null || held.item != compass) player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(compass));
                    compass.m_7203_(level, player, InteractionHand.MAIN_HAND);
                }
                case "tooltip" -> {
                    if (held != null) held.getTooltipLines(level).forEach(l -> System.out.println("tooltip: " + l.render()));
                }
                case "die" -> player.die();
                case "respawn" -> player = player.respawn(overworld, true);
                case "dim" -> player = player.changeDimension(levels.get(word[1]));
                case "rejoin" -> player = player.rejoin();
                default -> System.out.println("unknown command: " + word[0]);
            }
            player.chat.forEach(c -> System.out.println("chat: " + c.render()));
            player.chat.clear();
            for (ServerLevel l : levels.values()) {
                l.sounds.forEach(s -> System.out.println("sound: " + s));
                l.sounds.clear();
            }
        }
    }

    private static BlockPos pos(String[] word) {
        return new BlockPos(Integer.parseInt(word[1]), Integer.parseInt(word[2]), Integer.parseInt(word[3]));
    }
}
