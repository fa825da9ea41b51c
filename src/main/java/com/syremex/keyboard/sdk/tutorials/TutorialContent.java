/*
 * Value type for one onboarding page: a light image, a dark image and a description, all int
 * resource ids, with -1 used for the welcome page's description. equals compares all three fields.
 * hashCode folds image, imageDark and desc in that order through CommonHelpers.combineIntHash,
 * passing 31. toString prints them as TutorialContent(image=…, imageDark=…, desc=…).
 */
package com.syremex.keyboard.sdk.tutorials;

import com.syremex.keyboard.sdk.callbacks.CommonHelpers;

public final class TutorialContent {
    public final int desc;
    public final int image;
    public final int imageDark;

    public TutorialContent(int i, int i2, int i3) {
        this.image = i;
        this.imageDark = i2;
        this.desc = i3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TutorialContent)) {
            return false;
        }
        TutorialContent tutorialContent = (TutorialContent) obj;
        if (this.image != tutorialContent.image || this.imageDark != tutorialContent.imageDark || this.desc != tutorialContent.desc) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.desc) + CommonHelpers.combineIntHash(this.imageDark, Integer.hashCode(this.image) * 31, 31);
    }

    public final String toString() {
        return CommonHelpers.appendIntString(new StringBuilder("TutorialContent(image=").append(this.image).append(", imageDark=").append(this.imageDark).append(", desc="), this.desc, ")");
    }
}
