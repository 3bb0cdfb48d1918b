/*
 * Checks RMSData's reads and updates on the record stores of the emulator that Emulator.start
 * launches.
 */
package in.veltafen.linerunner.store;

import static org.junit.Assert.assertEquals;

import in.veltafen.linerunner.Emulator;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

public class RMSDataTest {

	@BeforeClass
	public static void start() throws Exception {
		Emulator.start();
	}

	@Test
	public void theFirstReadCreatesRecordOneAndByteArraytoIntKeepsTheLowFourBytes() throws Exception {
		// Reading a missing store creates record 1 as 8 bytes holding the default 7; a second read
		// ignores the new default 9. byteArrayToInt uses only the last four bytes, big-endian:
		// 0,0,1,2 gives 1*256+2 = 258.
		assertEquals(7, RMSData.readRecRecords("FIRST_READ", 1, 7));
		assertEquals(7, RMSData.readRecRecords("FIRST_READ", 1, 9));
		RecordStore store = RecordStore.openRecordStore("FIRST_READ", false);
		assertEquals(1, store.getNumRecords());
		assertEquals(8, store.getRecord(1).length);
		store.closeRecordStore();
		assertEquals(258, RMSData.byteArrayToInt(new byte[] { 9, 9, 9, 9, 0, 0, 1, 2 }));
	}

	@Test
	public void anUpdateClosesItsStore() throws Exception {
		// deleteRecordStore throws while the store is still open, so this test passes only if both
		// calls close the store.
		RMSData.readRecRecords("UPDATED", 1, 0);
		RMSData.updateRecRecords("UPDATED", 1, 5);
		RecordStore.deleteRecordStore("UPDATED");
	}
}
