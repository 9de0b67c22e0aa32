/*
 * Runs Creator's main, which writes HalloWelt.pdf to the working directory, then reads it back and
 * checks the page count, the Title entry and strings in the page and template content. The finally
 * block deletes the file even when an assertion fails.
 */
package de.tortero.progwerkstatt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.util.regex.Pattern;

import org.junit.Test;

public class CreatorTest {

	@Test
	public void schreibtTitelTabelleUndAchtFragen() throws Exception {
		final File pdf = new File("HalloWelt.pdf");
		try {
			Creator.main(new String[0]);
			final PdfReader reader = new PdfReader(pdf.getPath());
			assertEquals(1, reader.getNumberOfPages());
			assertEquals("Meine erste PDF-Datei", reader.getInfo().get("Title"));
			final String inhalt = PdfInhalt.von(reader, 1);
			for (int i = 0; i < 40; ++i) {
				// The parentheses mark a whole PDF string operand, so the check for "(Zelle1)"
				// cannot be met by "(Zelle10)".
				assertTrue(inhalt.contains("(Zelle" + i + ")"));
			}
			// The 41st cell's row is unfinished and so not drawn.
			assertFalse(inhalt.contains("(Zelle40)"));
			for (final String text : new String[] { "(Tolle Tabelle)", "(Ja)", "(Vielleicht)", "(Nein)" }) {
				assertTrue(inhalt.contains(text));
			}
			// Each of the eight questions must end in exactly one word.
			assertEquals(8, Pattern.compile("\\(Willst du mit mir gehen \\w+\\?\\)").matcher(inhalt)
					.results().count());
		} finally {
			pdf.delete();
		}
	}
}
