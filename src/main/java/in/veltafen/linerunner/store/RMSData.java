/*
 * Stores single long values, the score, the gem count and a sound on/off flag, each as record 1 of
 * its own record store. The get, set, read, update and gem methods open the named store into the
 * one static handle rs, work on it and close it again, so calls must not overlap. Values are
 * written as eight bytes with writeLong and read back through byteArrayToInt. Failures are caught
 * and printed or ignored; no caller is told.
 */
package in.veltafen.linerunner.store;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class RMSData {

	private static RecordStore rs = null;
	public static final String SCORE_RECSTORE = "SCORE";
	public static final String GEM_RECSTORE = "GEM";
	public static final String SOUND_RECSTORE = "SOUND";
	private static long score = 0;
	private static boolean flag = true;
	static int id;

	/**
	 * The true flag creates the store when it does not exist; on failure rs keeps whatever store
	 * it held before.
	 */
	public static void openRecStore(String RecordStoreName) {
		try {
			rs = RecordStore.openRecordStore(RecordStoreName, true);
		} catch (Exception e) {
		}

	}

	/**
	 * Used to close the record store
	 */
	public static void closeRecStore() {
		try {
			rs.closeRecordStore();
		} catch (Exception e) {
		}

	}

	/**
	 * Leaves the store open after adding, for the caller to close. In a new store RMS gives the
	 * first record id 1, the id the readers ask for.
	 */
	public static void addRecStore(String RecordStoreName, long value) {
		openRecStore(RecordStoreName);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			dos.writeLong(value);
			dos.flush();
		} catch (IOException e) {
		}

		byte[] rec = baos.toByteArray();
		try {
			int id = rs.addRecord(rec, 0, rec.length);
			System.out.println("id hai: " + id);

		} catch (RecordStoreException e) {
			System.out.println("addrecord catch");
		}
	}

	/**
	 * Reads a record, creating it with firstValue when the store is empty.
	 */
	public static long readRecRecords(String RecordStoreName, int recordID,
			int firstValue) {
		openRecStore(RecordStoreName);
		try {

			if (rs.getNumRecords() == 0) {
				// addRecStore opens the store again and leaves it open for the read below, so it is
				// closed first to keep one close for each open.
				closeRecStore();
				addRecStore(RecordStoreName, firstValue);
				// Reads from the store addRecStore left open, so with recordID 1 on a new store
				// this returns firstValue.
				score = byteArrayToInt(rs.getRecord(recordID));
				System.out.println(" added");
			} else {
				if (rs.getRecord(recordID) != null) {
					score = byteArrayToInt(rs.getRecord(recordID));
				}
			}

		}

		catch (Exception e) {
			// If any step throws, the static score still holds the last successful read, and that
			// value is returned unchanged.
			System.out.println(" readRecRecords catch");
		}
		closeRecStore();
		return score;
	}

	public static long getScore() {
		return readRecRecords("SCORE", 1, 0);
	}

	public static void setScore(long score) {
		updateRecRecords("SCORE", 1, score);
	}

	public static boolean isSoundEnabled() {
		// The default of 1 makes a store with no record read as sound on.
		if (readRecRecords("SOUND", 1, 1) == 1) {
			return true;
		} else
			return false;
	}

	public static void setSoundEnabled(boolean isEnabled) {
		if (isEnabled)
			updateRecRecords("SOUND", 1, 1);
		else
			updateRecRecords("SOUND", 1, 0);
	}

	public static void updateRecRecords(String recordStoreName, int recordId,
			long score) {
		openRecStore(recordStoreName);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			dos.writeLong(score);
			dos.flush();
		} catch (IOException e) {
		}

		byte[] rec = baos.toByteArray();
		try {
			// setRecord only replaces an existing record; a missing id throws, the trace is
			// printed, nothing is written, and the store is still closed below.
			rs.setRecord(recordId, rec, 0, rec.length);

		}

		catch (RecordStoreException e1) {
			e1.printStackTrace();

		}
		closeRecStore();

	}

	public static void incrementNoOfGems(int numGems) {

		// The read makes sure record 1 exists before the update.
		updateRecRecords("GEM", 1, readRecRecords("GEM", 1, 0) + numGems);

	}

	public static long getNoOfGems() {

		return readRecRecords("GEM", 1, 0);
	}

	public static void reduceGems(int numGems) {
		// Subtracts only when the count is above 0, reading the store twice: a count of 3 reduced
		// by 2 stores 1, while at 0 nothing is written.
		if (readRecRecords("GEM", 1, 0) > 0)
			updateRecRecords("GEM", 1, readRecRecords("GEM", 1, 0) - numGems);

	}

	/**
	 * Folds the bytes big-endian into an int, shifting left by 8 at each step; of the eight bytes
	 * from writeLong the first four shift out, so 5 stored as seven zero bytes and 05 reads back
	 * as 5, and the result is the low 32 bits.
	 */
	public static int byteArrayToInt(byte[] by) {
		int value = 0;
		for (int i = 0; i < by.length; i++) {
			value = (value << 8) + (by[i] & 0xff);

		}
		return value;

	}

	/**
	 * Deletes all records of the currently open record store.
	 */
	public static void deleteRecRecords() {

		// Works on whatever store rs holds, so it must be opened with openRecStore first, since
		// the other methods close the store when they finish.
		int rid = 0;
		RecordEnumeration re = null;
		try {
			re = rs.enumerateRecords(null, null, true);
		} catch (RecordStoreNotOpenException ex) {
			ex.printStackTrace();
		}

		try {
			while (re.hasNextElement()) {
				rid = re.nextRecordId();
				try {
					rs.deleteRecord(rid);
				} catch (RecordStoreNotOpenException ex) {
					ex.printStackTrace();
				} catch (InvalidRecordIDException ex) {
					ex.printStackTrace();
				} catch (RecordStoreException ex) {
					ex.printStackTrace();
				}
			}
		} catch (InvalidRecordIDException ex) {
			ex.printStackTrace();
		}

	}
}
