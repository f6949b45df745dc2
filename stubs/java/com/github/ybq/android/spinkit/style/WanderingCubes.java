/*
 * Stand-in for the SpinKit library's WanderingCubes style (no registry here serves that library): a Sprite
 * drawn in the colour given to setColor.
 */
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class WanderingCubes extends Sprite {
}
