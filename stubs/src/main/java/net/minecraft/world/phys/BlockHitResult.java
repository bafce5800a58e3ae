// Stand-in for Minecraft 1.21.8 (the host): only the members the mod calls. Not part of the mod.
// The stand-in world holds no blocks, so every block pick is a miss.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private BlockHitResult(Vec3 location) {
        super(location);
    }

    public static BlockHitResult miss(Vec3 location, Direction direction, BlockPos pos) {
        return new BlockHitResult(location);
    }

    @Override
    public Type getType() {
        return Type.MISS;
    }
}
