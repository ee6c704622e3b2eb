/*
 * Runs the app under Robolectric with Fresco re-initialized without native code. SoLoader enters
 * test mode before the app's own onCreate. Fresco, as that onCreate set it up, is then shut down
 * and initialized again with buffer memory chunks and native code disabled.
 */
package com.pellavia.mfexam;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;

/**
 * Robolectric's host for AppAplication: Fresco runs without its native code.
 */
public class TestAppAplication extends AppAplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
        Fresco.shutDown();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true).build());
    }
}
