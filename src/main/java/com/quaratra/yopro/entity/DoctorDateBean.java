package com.quaratra.yopro.entity;

/**
 * A day a doctor is free to be booked (doctor_free, e.g. "2024-06-01"), for the date chips of the
 * booking screen; chick is the chip's selection, kept on the client only.
 */
public class DoctorDateBean {
    /**
     * A date as text, with no setter, so only Gson fills it.
     */
    private String doctor_free;
    /**
     * Never sent, so a fresh list starts with no chip chosen.
     */
    private boolean chick;

    public String getDoctor_free() {
        return doctor_free;
    }

    public boolean isChick() {
        return chick;
    }

    public void setChick(boolean chick) {
        this.chick = chick;
    }
}
