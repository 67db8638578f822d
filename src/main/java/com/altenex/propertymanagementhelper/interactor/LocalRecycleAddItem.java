/*
 * Declares two callbacks, addItemToRecycle and changeItemToRecycle, and each receives a Bundle.
 */
package com.altenex.propertymanagementhelper.interactor;

import android.os.Bundle;

public interface LocalRecycleAddItem {
    void addItemToRecycle(Bundle bundle);

    void changeItemToRecycle(Bundle bundle);
}
