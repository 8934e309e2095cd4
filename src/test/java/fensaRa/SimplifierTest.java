/*
 * Covers two parts of simplifying: choosing a replacement from context, and building context
 * vectors from a window of words around a position.
 */
package fensaRa;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ob.core.FeatureVector;
import ob.core.NumericFeature;
import ob.nlp.Word;
import ob.nlp.WordImpl;

public class SimplifierTest {

	@Rule
	public TemporaryFolder _folder = new TemporaryFolder();

	@Test
	public void centresTheContextOnTheWordBeingReplaced() throws IOException {
		File work = _folder.newFolder("work");
		Files.write(new File(work, "rules_n1.txt").toPath(), "obtain\tget\t0.9\n".getBytes());
		Files.write(new File(work, "rules_vectors_n1.txt").toPath(), "obtain\talpha::1.0\nget\talpha::1.0\n".getBytes());
		File input = _folder.newFile("input.txt");
		Files.write(input.toPath(), "alpha obtain beta gamma\n".getBytes());
		assertEquals("alpha get beta gamma \n", MainTest.run("simplify", work.getPath(), input.getPath(), "1"));
	}

	@Test
	public void contextWindowsCountTheWordsOnEachSide() {
		List<Word> context = new ArrayList<Word>();
		for (String text : "v w x y z".split(" "))
			context.add(new WordImpl(text, null));
		FeatureVector after = Utils.makeContextVector(context, 2, "_a2");
		assertEquals(2, after.size());
		assertEquals(1.0, after.getValue(new NumericFeature("z_0b2a")), 0.0);
		assertEquals(1, Utils.makeContextVector(context, 3, "_a2").size());
		FeatureVector before = Utils.makeContextVector(context, 1, "_b2");
		assertEquals(1, before.size());
		assertEquals(1.0, before.getValue(new NumericFeature("v_2b0a")), 0.0);
		FeatureVector neighbours = Utils.makeContextVector(context, 2, "_n1");
		assertEquals(2, neighbours.size());
		assertEquals(1.0, neighbours.getValue(new NumericFeature("y")), 0.0);
	}
}
