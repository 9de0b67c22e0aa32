package de.tortero.progwerkstatt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Needs a display and the PDF queue of stubs/printer as the default printer. Main runs once in
 * each test JVM, as the program does: a print dialog takes the active window as its owner, and
 * that can be a window of an earlier run in the same JVM.
 */
public class MainTest {

	@Test
	public void druckenInBeidenDialogenDrucktBeideJobsUndEndet() throws Exception {
		final List<File> vorher = pdfs();
		laufe("Print");
		final long ende = System.currentTimeMillis() + 60000;
		List<File> neu;
		// cups-pdf writes each file while its job runs: wait for both jobs to leave the queue.
		do {
			Thread.sleep(500);
			neu = neue(vorher);
		} while ((neu.size() < 2 || !ausgabe("lpstat", "-o").isEmpty())
				&& System.currentTimeMillis() < ende);
		assertEquals(2, neu.size());
		// Oldest first: the four-page job is expected to finish before the window's.
		neu.sort(Comparator.comparing(File::lastModified));
		// pdftotext ends each page with a form feed; split drops the trailing empty piece, so four
		// pages give four parts.
		final String[] seiten = ausgabe("pdftotext", neu.get(0).getPath(), "-").split("\f");
		assertEquals(4, seiten.length);
		assertTrue(seiten[3].contains("Hallo auf Seite 3"));
		final String fenster = ausgabe("pdftotext", neu.get(1).getPath(), "-");
		assertEquals(1, fenster.split("\f").length);
		assertTrue(fenster.contains("Hallo"));
	}

	/** Runs Main.main on a thread and presses the given button in each of its two dialogs. */
	static void laufe(final String knopf) throws Exception {
		final FutureTask<Void> lauf = new FutureTask<>(() -> {
			Main.main(new String[0]);
			return null;
		});
		new Thread(lauf).start();
		final long ende = System.currentTimeMillis() + 60000;
		int gedrueckt = 0;
		while (gedrueckt < 2 && System.currentTimeMillis() < ende) {
			Thread.sleep(200);
			for (final Window w : Window.getWindows()) {
				final AbstractButton button = w.isShowing() ? finde(w, knopf) : null;
				if (button != null) {
					// Clicks on the event dispatch thread, as Swing requires.
					SwingUtilities.invokeAndWait(button::doClick);
					++gedrueckt;
				}
			}
		}
		assertEquals(2, gedrueckt);
		// Rethrows any exception Main threw.
		lauf.get(60, TimeUnit.SECONDS);
		for (final Window w : Window.getWindows()) {
			// No window may stay displayable once Main returns.
			assertFalse(w.isDisplayable());
		}
	}

	private static AbstractButton finde(final Container behaelter, final String text) {
		for (final Component teil : behaelter.getComponents()) {
			if (teil instanceof AbstractButton && text.equals(((AbstractButton) teil).getText())) {
				return (AbstractButton) teil;
			}
			final AbstractButton button = teil instanceof Container ? finde((Container) teil, text) : null;
			if (button != null) {
				return button;
			}
		}
		return null;
	}

	/** The files in ~/PDF, where the queue writes each job. */
	static List<File> pdfs() {
		final File[] dateien = new File(System.getProperty("user.home"), "PDF").listFiles();
		// A copy, since Arrays.asList is fixed-size and neue calls removeAll on it; a missing
		// directory gives an empty list.
		return new ArrayList<>(Arrays.asList(dateien == null ? new File[0] : dateien));
	}

	static List<File> neue(final List<File> vorher) {
		final List<File> neu = pdfs();
		// Files compare by path, so one rewritten under an old name does not count as new.
		neu.removeAll(vorher);
		return neu;
	}

	private static String ausgabe(final String... befehl) throws Exception {
		return new String(new ProcessBuilder(befehl).start().getInputStream().readAllBytes());
	}
}
