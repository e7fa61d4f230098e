// Stand-in for Forge's OnlyIn: a marker only; both sides run in one process here.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
