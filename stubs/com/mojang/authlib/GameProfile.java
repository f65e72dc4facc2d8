// Stand-in for authlib (the host's), not its code: a player's id and name.
package com.mojang.authlib;

import java.util.UUID;

/**
 * Unlike authlib's, the fields are public and no properties are kept.
 */
public class GameProfile {
    public final UUID id;
    public final String name;

    public GameProfile(UUID id, String name) { this.id = id; this.name = name; }
}
