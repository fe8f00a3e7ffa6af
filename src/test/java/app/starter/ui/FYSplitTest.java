/*
 * Opens the fiscal-year split screen and records every child added to or removed from its layered
 * pane. After split, transfer and merge are clicked in that order, exactly one child must have
 * been added and one removed. The removed child must be sized to the whole layered pane, which is
 * how the busy overlay is seen to appear and go away.
 */
package app.starter.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import px.tipple.fyear.FY_Split;
import support.Desktop;
import uiAction.win.WindowOpener;

class FYSplitTest {

    @Test
    void mergeShowsTheBusyOverlayAndHidesItAgain() {
        FYSplit split = new FY_Split();
        new WindowOpener(Desktop.create()).OpenDown(split);
        List<String> seen = new ArrayList<>();
        split.getLayeredPane().addContainerListener(new ContainerListener() {
            @Override
            public void componentAdded(ContainerEvent e) {
                seen.add("shown");
            }

            @Override
            public void componentRemoved(ContainerEvent e) {
                seen.add("hidden " + e.getChild().getWidth() + "x" + e.getChild().getHeight());
            }
        });
        // Any child added by the first two clicks would lengthen the list and fail the check, so
        // only the merge may show the overlay.
        split.btnSplit.doClick();
        split.btnTransfer.doClick();
        split.btnMerge.doClick();
        int w = split.getLayeredPane().getWidth();
        int h = split.getLayeredPane().getHeight();
        assertEquals(List.of("shown", "hidden " + w + "x" + h), seen);
    }
}
