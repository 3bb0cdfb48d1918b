/*
 * Callback an AnimationSprite invokes once its loop count reaches zero.
 */
package in.veltafen.linerunner.objects;

interface AnimationCompleteListener {
	void onAnimationComplete(AnimationSprite sprite);
}
