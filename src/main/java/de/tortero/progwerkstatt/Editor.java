/*
 * Reads ./masters/Beratungsverlauf.pdf and copies its first three pages into a new Edited.pdf,
 * each imported page drawn at the origin of a fresh page. On page one a small red dot template is
 * stamped once per row, in a column picked at random.
 */
package de.tortero.progwerkstatt;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Editor {

	public static void main(final String[] args) throws IOException,
			DocumentException {

		//Einlesen
		PdfReader reader = new PdfReader("."+File.separator+"masters"+File.separator+"Beratungsverlauf.pdf");
		
		//Neu erzeugen
		Document doc = new Document();
		PdfWriter writer = PdfWriter.getInstance(doc,new FileOutputStream("Edited.pdf"));
		doc.open();

		//Zeichnen ueber direkten Zugriff
		PdfImportedPage page = writer.getImportedPage(reader, 1);
		PdfContentByte cb = writer.getDirectContent();
		// The imported page is drawn first so the dots paint over it.
		cb.addTemplate(page, 0, 0);

		PdfTemplate kreuz = cb.createTemplate(10, 10);
		
		
		kreuz.setColorStroke(Color.RED);
		kreuz.setColorFill(Color.RED);
		kreuz.setLineWidth(1f);
		kreuz.circle(5, 5, 4);
		kreuz.fillStroke();
		kreuz.stroke();
		
		final float[] posX= {363,409,451.5f,494,537};
		final float[] posY= {594,560,522,482,449,416,382,321,293,260,226,199}; 

		for(int i=0;i<posY.length;++i) {
			// Math.random()*5 lies in [0, 5), so the cast gives an index from 0 to 4, one of the
			// five column positions; each of the twelve rows gets exactly one dot.
			cb.addTemplate(kreuz,posX[(int)(Math.random()*5)],posY[i]);
		}
		

		
		// newPage() starts a new page, and cb keeps drawing on whichever page is current.
		doc.newPage();
		page = writer.getImportedPage(reader, 2);
		cb.addTemplate(page, 0, 0);

		doc.newPage();
		page = writer.getImportedPage(reader, 3);
		cb.addTemplate(page, 0, 0);
		doc.close();

	}

}
