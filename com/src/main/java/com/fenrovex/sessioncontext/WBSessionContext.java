/*
 * Holds a session's list of scheduled transfers, which is stored and returned as a whole through a
 * plain getter and setter.
 */
package com.fenrovex.sessioncontext;

import com.fenrovex.dto.ScheduledTransfersDTO;

import java.util.List;

public class WBSessionContext {
    
    List<ScheduledTransfersDTO> scheduledTransfers;

    public List<ScheduledTransfersDTO> getScheduledTransfers() {
        return scheduledTransfers;
    }

    public void setScheduledTransfers(List<ScheduledTransfersDTO> scheduledTransfers) {
        this.scheduledTransfers = scheduledTransfers;
    }

}
