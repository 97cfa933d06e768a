/*
 * Calls refreshDisplay on the task's fragment; LoadBilanTask posts it to the UI thread.
 */
package com.torlano.nutfree;

class LoadBilanRunnable implements Runnable {
    final LoadBilanTask task;

    LoadBilanRunnable(LoadBilanTask task) {
        this.task = task;
    }

    public void run() {
        this.task.fragment.refreshDisplay();
    }
}
