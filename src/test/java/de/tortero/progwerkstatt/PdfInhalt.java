/*
 * Builds one string from a page's content and the content of its form XObjects, so tests can
 * search text drawn through templates.
 */
package de.tortero.progwerkstatt;

import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;

import java.io.IOException;

/** The decoded content of a page followed by that of its templates (form XObjects). */
class PdfInhalt {

	static String von(final PdfReader reader, final int seite) throws IOException {
		// ISO-8859-1 maps each byte to one char, so content bytes pass through unchanged.
		final StringBuilder inhalt = new StringBuilder(new String(reader.getPageContent(seite), "ISO-8859-1"));
		// Expects the page to have resources with an XObject dictionary.
		final PdfDictionary xobjekte = reader.getPageN(seite).getAsDict(PdfName.RESOURCES)
				.getAsDict(PdfName.XOBJECT);
		for (final Object name : xobjekte.getKeys()) {
			final PRStream strom = (PRStream) xobjekte.getAsStream((PdfName) name);
			// getStreamBytes returns the stream's decoded bytes.
			inhalt.append(new String(PdfReader.getStreamBytes(strom), "ISO-8859-1"));
		}
		return inhalt.toString();
	}
}
