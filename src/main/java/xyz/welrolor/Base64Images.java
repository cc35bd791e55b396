/*
 * Decodes a Base64 string to bytes, then the bytes to a bitmap, and wraps the bitmap in a drawable
 * for the given resources; bytes that are not a readable image give a null bitmap.
 */
package xyz.welrolor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

public class Base64Images
{
	public static Drawable decodeBase64Drawable(Resources res, String base64Str)
	{
		byte[] decodedBytes = Base64.decode(base64Str, Base64.DEFAULT);

		Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
		return new BitmapDrawable(res, bitmap);
	}
}
