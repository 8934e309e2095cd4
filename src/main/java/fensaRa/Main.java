/*
 * Dispatches on the first argument. "create" runs SimplifierCreator's steps to learn rules from a
 * corpus into a working directory, and "simplify" rewrites an input file with Simplifier from that
 * directory. Any other command, or fewer than three arguments, prints the usage to standard error
 * and exits with status 1.
 */
package fensaRa;

/**
 * Starts the program: "create" learns the rules from a corpus, "simplify" rewrites a file with them.
 */
public class Main {

	private static final String USAGE = "usage: create <corpusDir> <workingDir> [window [cutoff]]"
			+ " | simplify <workingDir> <inputFile> [window] [-v]";

	public static void main(String[] args) {
		if (args.length >= 3 && args[0].equals("create")) {
			SimplifierCreator creator = new SimplifierCreator(args[1], args[2]);
			if (args.length > 3)
				creator.setWindow(Integer.parseInt(args[3]));
			if (args.length > 4)
				creator.setCutoff(Double.parseDouble(args[4]));
			// The order matters because each step reads files in the working directory that
			// earlier steps write.
			creator.outputVectors();
			creator.consolidateVectors();
			creator.wordNetVectorFilter();
			creator.outputSimilarity();
			creator.wordNetSimilarityFilter();
			creator.outputComplexWordFrequency();
			creator.outputSimpleWordFrequency();
			creator.outputComplexityScores();
			creator.outputRules();
			creator.outputRulesVectors();
		}
		else if (args.length >= 3 && args[0].equals("simplify")) {
			Simplifier simplifier = new Simplifier(args[1]);
			for (int i = 3; i < args.length; i++) {
				// Every argument after the input file other than -v must parse as the window
				// integer, or parseInt throws.
				if (args[i].equals("-v"))
					simplifier.setVerboseOutput(true);
				else
					simplifier.setWindow(Integer.parseInt(args[i]));
			}
			simplifier.simplify(args[2]);
		}
		else {
			System.err.println(USAGE);
			System.exit(1);
		}
	}
}
