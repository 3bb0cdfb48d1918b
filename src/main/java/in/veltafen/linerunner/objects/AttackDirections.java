/*
 * Direction codes for AttackListener.attack: sequential values compared with ==, not bit flags.
 */
package in.veltafen.linerunner.objects;

/**
 * Fields specifying attacked directions.
 */
public interface AttackDirections {

	public static final int DIR_FORWARD = 0x01;
	public static final int DIR_BACKWARD = 0x02;
	public static final int DIR_UPWARD = 0x03;
	public static final int DIR_DOWNWARD = 0x04;
}
