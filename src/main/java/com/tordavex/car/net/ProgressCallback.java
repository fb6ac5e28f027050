/*
 * Progress report: bytes done, the total and their ratio, or -1 for each when the total is
 * unknown.
 */
package com.tordavex.car.net;

interface ProgressCallback {
    void onProgressChanged(long current, long max, float percent);
}
