/*
 * Pairs a float quality score with a pass flag; the constructor sets both, and they stay public
 * and mutable.
 */
package com.telrofen.recogkitandroid;

public class QualityResult {
    public float qualityScore;
    public boolean qualityPass;
    
    public QualityResult(float qualityScore, boolean qualityPass) {
        this.qualityScore = qualityScore;
        this.qualityPass = qualityPass;
    }
}
