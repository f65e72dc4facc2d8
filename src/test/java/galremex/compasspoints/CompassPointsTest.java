/*
 * Checks each compass end to end: a test uses an item server-side, then reads the chat lines, the
 * played sounds, the "pos" saved in the stack's tag and the tooltip. Other tests rewrite the
 * config, or kill, respawn, move and reload the player. JUnit builds a new instance per test, so
 * each test starts with a seed-0 overworld spawning at 0,64,0 and a player at 30,70,40, with the
 * config reset to defaults. chat() and sounds() empty what they read, so each check sees only what
 * happened since the last one.
 */
package galremex.compasspoints;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import galremex.compasspoints.init.itemsInit;
import galremex.compasspoints.init.soundsInit;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod as the stand-in host loads it, with the mixin applied by the agent. */
class CompassPointsTest {
    /**
     * A per-test folder that starts with no config file, so loadConfigs yields the defaults and a
     * file written by config() is gone by the next test.
     */
    @TempDir Path game;
    ServerLevel level = new ServerLevel(Level.OVERWORLD, 0, new BlockPos(0, 64, 0));
    /**
     * Messages measure distance from this player's x 30 and z 40 only; the y of 70 plays no part.
     */
    ServerPlayer player = new ServerPlayer(level, new BlockPos(30, 70, 40), new GameProfile(UUID.randomUUID(), "Tester"));

    @BeforeAll static void load() throws Exception { ModLoader.load(CompassPoints.class, Path.of("target")); }

    @BeforeEach void defaults() throws IOException { ModLoader.loadConfigs(game); }

    /**
     * Overwrites the whole file with one [General] line, so every key not named returns to its
     * default.
     */
    void config(String line) throws IOException {
        Files.createDirectories(game.resolve("config"));
        Files.writeString(game.resolve("config/compasspoints-common.toml"), "[General]\n" + line + "\n");
        ModLoader.loadConfigs(game);
    }

    /** Uses the compass in the main hand, taking a new one when the hand holds another item. */
    ItemStack use(RegistryObject<Item> compass) {
        ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
        // A stack of the same compass is kept, so repeated uses update one stack and the returned
        // stack shows the latest search; an empty hand reads as null.
        if (held == null || held.item != compass.get()) player.setItemInHand(InteractionHand.MAIN_HAND, held = new ItemStack(compass.get()));
        compass.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        return held;
    }

    String chat() {
        String text = player.chat.stream().map(Component::render).collect(Collectors.joining("\n"));
        player.chat.clear();
        return text;
    }

    String sounds() {
        String played = level.sounds.toString();
        level.sounds.clear();
        return played;
    }

    static String tooltip(ItemStack stack) { return stack.getTooltipLines(null).stream().map(Component::render).collect(Collectors.joining("\n")); }
    /**
     * Only for tagged stacks: without a tag m_41783_ gives null and this throws.
     */
    static BlockPos pos(ItemStack stack) { return NbtUtils.m_129239_((CompoundTag) stack.m_41783_().m_128423_("pos")); }
    /**
     * A chunk x,z counts as a slime chunk when the random that WorldgenRandom.m_64685_ builds from
     * x, z, the seed and the fixed constant gives 0 from nextInt(10).
     */
    static boolean slime(long seed, int x, int z) { return WorldgenRandom.m_64685_(x, z, seed, 987234911L).nextInt(10) == 0; }

    @Test void modLoadsItemsSoundsConfigAndTab() {
        for (String name : List.of("monument", "death", "worldspawn", "bedspawn", "slime")) {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("compasspoints", "compass_" + name));
            assertSame(CompassPoints.TAB, item.tab);
            assertEquals(1, item.maxStackSize);
        }
        assertSame(soundsInit.SOUND_COMPASS_NOTFOUND.get(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("compasspoints:compass.notfound")));
        assertEquals(100, CompassPoints.CONFIGURATION.searchRadius.get());
        assertFalse(CompassPoints.CONFIGURATION.compassUponDeath.get());
        assertSame(itemsInit.COMPASS_MONUMENT.get(), CompassPoints.TAB.m_6976_().item);
        assertEquals("Slime Compass", new ItemStack(itemsInit.COMPASS_SLIME.get()).m_41611_().render());
    }

    @Test void worldSpawnCompassFindsTheSpawn() {
        ItemStack stack = use(itemsInit.COMPASS_WORLDSPAWN);
        // Spawn 0,64,0 is reported at its chunk middle 8,~,8; from 30,40 that is sqrt(22² + 32²) =
        // sqrt(1508) ≈ 38.8, shown as 38.
        assertEquals("World Spawn Compass\nWorld spawn found at [8, ~, 8] <click: /tp @s 8 ~ 8> (38 blocks away)", chat());
        assertEquals("[minecraft:found]", sounds());
        assertEquals(new BlockPos(8, 64, 8), pos(stack));
        assertEquals("World Spawn Compass\nLocation: 8, 64, 8", tooltip(stack));
    }

    @Test void bedSpawnCompassFindsTheBedElseSaysNone() {
        ItemStack stack = use(itemsInit.COMPASS_BEDSPAWN);
        assertEquals("Bed Spawn Compass\nNo bed spawn set", chat());
        assertEquals("[minecraft:not_found]", sounds());
        assertEquals("Bed Spawn Compass\nNo bed spawn set", tooltip(stack));

        player.setRespawnPosition(new BlockPos(100, 64, 100));
        use(itemsInit.COMPASS_BEDSPAWN);
        // The bed spot gets no chunk-middle shift; sqrt(70² + 60²) = sqrt(8500) ≈ 92.2 gives 92.
        assertEquals("Bed Spawn Compass\nBed spawn found at [100, ~, 100] <click: /tp @s 100 ~ 100> (92 blocks away)", chat());
        // This is still the stack from the first use, kept by use(), and it now holds the
        // location.
        assertEquals("Bed Spawn Compass\nLocation: 100, 64, 100", tooltip(stack));
    }

    /**
     * The player at 30,40 stands in chunk 1,2 (30>>4, 40>>4); the seed is raised until that chunk
     * is a slime chunk, whose middle at 24,40 is 6 blocks away.
     */
    @Test void slimeCompassTakesThePlayersOwnSlimeChunk() {
        while (!slime(level.seed, 1, 2)) level.seed++;
        ItemStack stack = use(itemsInit.COMPASS_SLIME);
        assertEquals(new BlockPos(24, 0, 40), pos(stack));
        assertEquals("Slime Compass\nSearching...\nSlime chunk found at [24, ~, 40] <click: /tp @s 24 ~ 40> (6 blocks away)", chat());
        assertEquals("Slime Compass\nLocation: 24, 0, 40", tooltip(stack));
    }

    @Test void slimeCompassFindsTheNearestSlimeChunk() {
        // Seed 42 passes both checks below: the player's chunk is not a slime chunk, and the first
        // hit in scan order is not the nearest, so a compass that took the first match would fail.
        level.seed = 42;
        BlockPos first = null, nearest = null;
        for (int x = -5; x <= 5; x++)
            for (int z = -5; z <= 5; z++) {
                // Offset 8,0,8 from m_45615_, matching the positions the compass reports, such as
                // 24,0,40 for chunk 1,2.
                BlockPos middle = new ChunkPos(1 + x, 2 + z).m_45615_().m_142082_(8, 0, 8);
                if (!slime(42, 1 + x, 2 + z)) continue;
                if (first == null) first = middle;
                if (nearest == null || distance(middle) < distance(nearest)) nearest = middle;
            }
        assertFalse(slime(42, 1, 2));
        assertNotEquals(first, nearest);
        assertEquals(nearest, pos(use(itemsInit.COMPASS_SLIME)));
    }

    float distance(BlockPos pos) { return CompassPoints.getDistance(30, 40, pos.m_123341_(), pos.m_123343_()); }

    @Test void monumentCompassFindsAPlacedMonument() {
        level.m_7726_().m_8481_().place(StructureFeature.OCEAN_MONUMENT, new BlockPos(200, 40, -300));
        ItemStack stack = use(itemsInit.COMPASS_MONUMENT);
        // Placed at 200,40,-300 and reported at its chunk middle: x 200 is 12*16+8, and z -300
        // lies in chunk -19, whose middle is -296. The distance sqrt(170² + 336²) ≈ 376.6 gives
        // 376.
        assertEquals("Monument Compass\nSearching...\nStructure found at [200, ~, -296] <click: /tp @s 200 ~ -296> (376 blocks away)", chat());
        assertEquals("[minecraft:found]", sounds());
        assertEquals("Monument Compass\nLocation: 200, 40, -296", tooltip(stack));
    }

    @Test void searchRadiusBoundsTheMonumentSearch() throws IOException {
        // Its chunk 151 is 150 chunks from the player's chunk 1: beyond the default searchRadius
        // of 100, but within 150.
        level.m_7726_().m_8481_().place(StructureFeature.OCEAN_MONUMENT, new BlockPos(151 * 16, 40, 0));
        ItemStack stack = use(itemsInit.COMPASS_MONUMENT);
        assertEquals("Monument Compass\nSearching...\nNo structure found nearby", chat());
        assertEquals("[minecraft:not_found]", sounds());
        // A failed search leaves the stack untagged.
        assertFalse(stack.m_41782_());

        config("searchRadius = 150");
        use(itemsInit.COMPASS_MONUMENT);
        // This is the same stack, tagged by the second search; z 8 is the middle of chunk 0.
        assertEquals(new BlockPos(151 * 16 + 8, 40, 8), pos(stack));
    }

    @Test void clientSideHandsTheStackBackUnchanged() {
        // On a client-side level each compass must hand back the very same untagged stack with
        // CONSUME, and nothing is said or played.
        Level client = new Level(true, Level.OVERWORLD);
        for (RegistryObject<Item> compass : List.of(itemsInit.COMPASS_MONUMENT, itemsInit.COMPASS_DEATH, itemsInit.COMPASS_WORLDSPAWN, itemsInit.COMPASS_BEDSPAWN, itemsInit.COMPASS_SLIME)) {
            ItemStack stack = new ItemStack(compass.get());
            player.setItemInHand(InteractionHand.MAIN_HAND, stack);
            InteractionResultHolder<ItemStack> result = compass.get().m_7203_(client, player, InteractionHand.MAIN_HAND);
            assertEquals(InteractionResultHolder.Result.CONSUME, result.result);
            assertSame(stack, result.object);
            assertFalse(stack.m_41782_());
        }
        assertEquals("", chat());
        assertTrue(client.sounds.isEmpty());
    }

    @Test void messageAllowTPFalseLeavesOutTheCoordinates() throws IOException {
        config("messageAllowTP = false");
        use(itemsInit.COMPASS_WORLDSPAWN);
        assertEquals("World Spawn Compass\nWorld spawn found (38 blocks away)", chat());
    }

    @Test void soundsFollowTheConfig() throws IOException {
        config("compassSounds = false");
        use(itemsInit.COMPASS_WORLDSPAWN);
        assertEquals("[]", sounds());

        // Rewriting the file restores compassSounds to its default, so sounds play again, now
        // under the mod's own ids.
        config("compassCustomSounds = true");
        use(itemsInit.COMPASS_WORLDSPAWN);
        use(itemsInit.COMPASS_BEDSPAWN);
        assertEquals("[compasspoints:compass.found, compasspoints:compass.notfound]", sounds());
    }

    @Test void deathIsRecordedAndTheDeathCompassFindsIt() {
        ItemStack stack = use(itemsInit.COMPASS_DEATH);
        assertEquals("Death Compass\nNo death recorded", chat());
        assertEquals("Death Compass\nNo death recorded", tooltip(stack));

        player.setPos(5, 60, 5);
        player.die();
        // Moved back so that the death at 5,60,5 is sqrt(25² + 35²) ≈ 43.0 away, shown as 43, with
        // no chunk-middle shift.
        player.setPos(30, 70, 40);
        use(itemsInit.COMPASS_DEATH);
        assertEquals("Death Compass\nLast death found at [5, ~, 5] <click: /tp @s 5 ~ 5> (43 blocks away)", chat());
        assertEquals("minecraft:overworld", stack.m_41783_().m_128461_("DeathLoc"));
        assertEquals("Death Compass\nDimension: minecraft:overworld\nLocation: 5, 60, 5", tooltip(stack));

        // The casts work only because the applied mixin gives ServerPlayer the PlayerDeath
        // interface, which the class does not declare.
        PlayerDeath.clearDeath((PlayerDeath) player);
        use(itemsInit.COMPASS_DEATH);
        assertEquals("Death Compass\nNo death recorded", chat());
    }

    @Test void deathSurvivesRespawnAndRejoin() {
        player.setPos(5, 60, 5);
        player.die();
        // respawn makes a new player and posts Clone, so the death must be copied over; the
        // default compassUponDeath of false leaves the hand empty.
        player = player.respawn(level, true);
        assertNull(player.m_21120_(InteractionHand.MAIN_HAND));
        // rejoin rebuilds the player from its saved data, so the death must survive that save and
        // load.
        player = player.rejoin();
        assertEquals(new BlockPos(5, 60, 5), ((PlayerDeath) player).getPosDeath());
        assertEquals(new ResourceLocation("overworld"), ((PlayerDeath) player).getDimensionDeath());
    }

    @Test void compassUponDeathGivesADeathCompassSetToTheDeath() throws IOException {
        config("compassUponDeath = true");
        // Moving to a level that is not the End keeps this player and its position 30,70,40, so it
        // dies there in the nether.
        player = player.changeDimension(new ServerLevel(Level.NETHER, 0, BlockPos.f_121853_));
        player.die();
        player = player.respawn(level, true);
        assertEquals("Death Compass\nDimension: minecraft:the_nether\nLocation: 30, 70, 40", tooltip(player.m_21120_(InteractionHand.MAIN_HAND)));
    }

    @Test void returnFromTheEndCopiesNothing() throws IOException {
        config("compassUponDeath = true");
        player = player.changeDimension(new ServerLevel(Level.END, 0, BlockPos.f_121853_));
        player.die();
        // Leaving the End goes through respawn with wasDeath false.
        player = player.changeDimension(level);
        // The death position stays the origin constant itself, and no compass is given.
        assertSame(BlockPos.f_121853_, ((PlayerDeath) player).getPosDeath());
        assertNull(player.m_21120_(InteractionHand.MAIN_HAND));
    }
}
