package uistyle.fileChooser;

import java.io.File;

import javax.swing.JFileChooser;

/**
 * A file chooser that picks folders only.
 */
public class DirectoryChooser extends JFileChooser {

    public DirectoryChooser(File startDir) {
        super(startDir);
        // Only folders can be chosen.
        setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    }
}
