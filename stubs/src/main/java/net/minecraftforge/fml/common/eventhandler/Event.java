// Stand-in for Forge 1.12.2: the base of every event on the bus; all of them can be cancelled here.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Any event may be cancelled in this stub; Forge throws for events not marked cancelable.
     */
    public void setCanceled(boolean cancel) {
        canceled = cancel;
    }
}
