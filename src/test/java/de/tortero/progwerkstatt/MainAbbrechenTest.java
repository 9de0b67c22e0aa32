package de.tortero.progwerkstatt;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.List;

import org.junit.Test;

/** Runs in a JVM of its own, apart from MainTest: see there. */
public class MainAbbrechenTest {

	@Test
	public void abbrechenInBeidenDialogenDrucktNichtsUndEndet() throws Exception {
		final List<File> vorher = MainTest.pdfs();
		MainTest.laufe("Cancel");
		// Nothing to poll after cancelling: a fixed pause gives any stray job time to appear.
		Thread.sleep(5000);
		assertEquals(0, MainTest.neue(vorher).size());
	}
}
