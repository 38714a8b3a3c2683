// Stand-in for the loading server's transfer (validator.TransferSSH), reached by reflection from the ValidatorImpl
// classes: no SSH host exists here, so the file is copied to the local path that the remote name gives (caleSsh).
package validator;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

public class TransferSSH {
    /** @return null when the file was transferred, else why it was not */
    public static String putGivenSSH(String kind, String local, String remote) {
        try {
            Path target = Path.of(remote);
            Files.createDirectories(target.toAbsolutePath().getParent());
            Files.copy(Path.of(local), target, StandardCopyOption.REPLACE_EXISTING);
            return null;
        } catch (Exception e) {
            return "transferul " + kind + " al fisierului " + local + " a esuat: " + e;
        }
    }
}
