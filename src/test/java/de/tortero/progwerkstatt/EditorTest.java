/*
 * Runs Editor's main and checks that Edited.pdf has three pages, each carrying its own heading. It
 * then scans page 1's raw content stream for template placements of the form "q 1 0 0 1 x y cm
 * /Name Do Q". The first placement must sit at the origin. Twelve crosses must follow at fixed
 * heights, each at one of five column positions, and nothing may come after them.
 */
package de.tortero.progwerkstatt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class EditorTest {

	@Test
	public void setztZwoelfKreuzeAufSeiteEinsUndUebernimmtSeitenZweiUndDrei() throws Exception {
		final File pdf = new File("Edited.pdf");
		try {
			Editor.main(new String[0]);
			final PdfReader reader = new PdfReader(pdf.getPath());
			assertEquals(3, reader.getNumberOfPages());
			for (int seite = 1; seite <= 3; ++seite) {
				assertTrue(PdfInhalt.von(reader, seite).contains("(Beratungsverlauf Seite " + seite + ")"));
			}
			// Page 1 places the master's page at 0 0, then a cross in each row at one of the columns.
			final Matcher platziert = Pattern.compile("q 1 0 0 1 (\\S+) (\\S+) cm /\\w+ Do Q")
					.matcher(new String(reader.getPageContent(1), "ISO-8859-1"));
			assertTrue(platziert.find());
			assertEquals("0 0", platziert.group(1) + " " + platziert.group(2));
			for (final String zeile : new String[] { "594", "560", "522", "482", "449", "416", "382",
					"321", "293", "260", "226", "199" }) {
				// Each find resumes after the previous match, so the heights must appear in this
				// top-to-bottom order.
				assertTrue(platziert.find());
				assertTrue(Arrays.asList("363", "409", "451.5", "494", "537").contains(platziert.group(1)));
				assertEquals(zeile, platziert.group(2));
			}
			// A thirteenth placement fails here.
			assertFalse(platziert.find());
		} finally {
			pdf.delete();
		}
	}
}
