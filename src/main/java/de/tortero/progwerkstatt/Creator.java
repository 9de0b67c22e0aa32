/*
 * Builds a one-page PDF named HalloWelt.pdf in the working directory. A centered heading and a
 * four-column table flow through the Document. Answer labels, checkbox squares and one question
 * per name are then drawn at fixed page coordinates on the writer's direct content, regardless of
 * where the table ended. Drawings are held in PdfTemplate objects so the marker squares are
 * defined once and placed repeatedly, and the Document must be opened before content is added and
 * closed to write the file.
 */
package de.tortero.progwerkstatt;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Creator {

	public static void main(final String[] args) throws DocumentException,
			FileNotFoundException, IOException {

		final Document doc = new Document();
		final PdfWriter writer = PdfWriter.getInstance(doc,
				new FileOutputStream("HalloWelt.pdf"));
		doc.addTitle("Meine erste PDF-Datei");
		// iText metadata such as the title has to be set before open() to reach the file.
		doc.open();

		final Paragraph par = new Paragraph("Tolle Tabelle");
		par.setAlignment(Element.ALIGN_CENTER);
		par.setSpacingAfter(20);
		doc.add(par);

		final PdfPTable table = new PdfPTable(4);
		// The bound is inclusive, so 41 cells (0 to 40) are added, filled row by row in groups of
		// four.
		for (int i = 0; i <= 40; ++i) {
			table.addCell("Zelle" + i);
		}
		doc.add(table);

		// The standard Times-Roman font is used with the Cp1252 encoding, and false means it is
		// not embedded.
		final BaseFont bf = BaseFont.createFont("Times-Roman", "Cp1252", false);
		final PdfContentByte cb = writer.getDirectContent();

		{
			final PdfTemplate templatePossibleAnsw = cb
					.createTemplate(200, 200);
			templatePossibleAnsw.beginText();
			templatePossibleAnsw.setFontAndSize(bf, 14);
			// The arguments after the text are x, y and rotation, so each label is slanted 45
			// degrees; x values 7, 98 and 182 line up over the squares at x 5, 97 and 180 in the
			// marker template.
			templatePossibleAnsw.showTextAligned(Element.ALIGN_LEFT, "Ja", 7,
					2, 45);
			templatePossibleAnsw.showTextAligned(Element.ALIGN_LEFT,
					"Vielleicht", 98, 0, 45);
			templatePossibleAnsw.showTextAligned(Element.ALIGN_LEFT, "Nein",
					182, 2, 45);
			templatePossibleAnsw.endText();
			// Placed at x 350 like the marker rows, and at y 512, just above the first row at 500.
			cb.addTemplate(templatePossibleAnsw, 350, 512);
		}

		{
			final PdfTemplate templateMarker = cb.createTemplate(200, 100);
			templateMarker.setLineWidth(1f);
			templateMarker.rectangle(5, 5, 5, 5);
			templateMarker.rectangle(97, 5, 5, 5);
			templateMarker.rectangle(180, 5, 5, 5);
			// A single stroke outlines all three rectangle paths built above.
			templateMarker.stroke();

			// Rows step down 20 units per name, so eight names land at y 500, 480, down to 360.
			int posY = 500;

			final String[] maedels = { "Chantall", "Jaqueline", "Mandy",
					"Sandy", "Lauretta", "Larissa", "Theolinda", "Susanne" };

			for (String name : maedels) {
				// Each question needs its own template because its text differs, while the marker
				// template is shared by every row.
				final PdfTemplate question = createQuestion(cb.createTemplate(
						400, 100), bf, "Willst du mit mir gehen " + name + "?");
				cb.addTemplate(question, 80, posY);
				cb.addTemplate(templateMarker, 350, posY);
				posY -= 20;
			}

		}
		doc.close();

	}

	/**
	 * Writes the text unrotated at (0, 5) in 14 pt into the given template and returns that same
	 * template, so the caller can pass it straight to addTemplate.
	 */
	static PdfTemplate createQuestion(final PdfTemplate temp, final BaseFont font,
			final String frage)  {
		temp.beginText();
		temp.setFontAndSize(font, 14);
		temp.showTextAligned(Element.ALIGN_LEFT, frage, 0, 5, 0);
		temp.endText();
		return temp;
	}

}
