// Build tool: rewrites android.support.* references of old-support-library AARs to androidx.* (jetifier).
// Usage: java -cp 'target/jetifier-lib/*' tools/Jetify.java IN1 OUT1 [IN2 OUT2 ...]
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Pairs the command-line arguments into input/output file mappings, then runs one jetifier
 * processor built from the default configuration over all of them in a single transform call.
 */
public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
        Set<FileMapping> files = new HashSet<>();
        // Steps by two so that each input path is followed by its output path; a trailing unpaired
        // argument is ignored.
        for (int i = 0; i + 1 < args.length; i += 2) {
            files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        processor.transform2(files, true, false);
    }
}
