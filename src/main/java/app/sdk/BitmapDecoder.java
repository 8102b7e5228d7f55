package app.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapDecoder {

    public final Bitmap decodeBase64(String base64Value) {
        if (base64Value != null) {
            // Invalid Base64 throws IllegalArgumentException; bytes that
            // aren't an image make the result null.
            byte[] decodedBytes = Base64.decode(base64Value, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        } else {
            Intrinsics.throwNpe("base64Value");
            throw null;
        }

    }
}
