// Stand-in for Minecraft's net.minecraft.client.Camera (plain: a position set from outside).
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = Vec3.ZERO;
    private boolean initialized;

    public Vec3 position() {
        return position;
    }

    public Vec3 getPosition() {
        return position;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setPosition(Vec3 position) {
        this.position = position;
        initialized = true;
    }
}
