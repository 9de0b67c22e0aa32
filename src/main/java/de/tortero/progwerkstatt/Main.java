/*
 * Prints in two ways. First, a Java 2D PrinterJob prints TextPrintable after the user confirms the
 * dialog. Then an AWT PrintJob renders a frame full of labels onto the printer's Graphics.
 * Cancelling either dialog skips that print, and the frame is disposed in both cases.
 */
package de.tortero.progwerkstatt;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.PrintJob;
import java.awt.Toolkit;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class Main {

	public static void main(final String[] args) throws PrinterException {


		
		final PrinterJob pjob = PrinterJob.getPrinterJob();
		// printDialog() returns false on cancel, and then nothing is printed.
		if(pjob.printDialog()) {
			pjob.setPrintable(new TextPrintable());
			pjob.print();
		}
	

	final JFrame frame = new JFrame("Hallo");

		final Toolkit tk = Toolkit.getDefaultToolkit();
		final PrintJob pj = tk.getPrintJob(frame, null, null);
		// getPrintJob returns null when the user cancels the AWT dialog.
		if (pj != null) {
			final Graphics g = pj.getGraphics();

			frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
			frame.setLayout(new FlowLayout());
			frame.setSize(400, 200);
			for (int i = 0; i < 40; ++i) {
				frame.getContentPane().add(new Label("Hallo"));
			}
			// The frame is shown so its labels are laid out and sized before printComponents draws
			// them.
			frame.setVisible(true);
			frame.getContentPane().printComponents(g);
			g.dispose();
			frame.setVisible(false);

			pj.end();
		}
		frame.dispose();

	}

	static class TextPrintable implements Printable {
		static Font font = new Font("Times", Font.PLAIN, 20);

		@Override
		public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
			// Pages 0 to 3 exist, so four pages are printed, each showing its own index.
			if (pageIndex >= 4)
				return Printable.NO_SUCH_PAGE;
			g.setFont(font);
			g.drawString("Hallo auf Seite " + pageIndex, 100, 100);
			g.drawRect(200, 200, 200, 200);
			return Printable.PAGE_EXISTS;
		}
	}

}
