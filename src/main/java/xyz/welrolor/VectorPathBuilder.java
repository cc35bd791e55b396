/*
 * Fills a vector path from an XML path element. Elements without pathData are skipped; otherwise
 * the styled attributes are read and then recycled.
 */
package xyz.welrolor;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

class VectorPathBuilder extends VectorPath
{
	public VectorPathBuilder()
	{
	}

	public VectorPathBuilder(VectorPathBuilder copy)
	{
		super(copy);
	}

	private void parseAttributes(TypedArray a)
	{
		// Indices 0 and 1 follow the order of VectorStyleables.PATH_ATTRIBUTES; a null value
		// leaves the current name or nodes in place, such as those copied by the copy constructor.
		String nodeName = a.getString(0);
		if (nodeName != null) this.pathName = nodeName;

		String pathDataString = a.getString(1);
		if (pathDataString != null)
		{
			this.nodes = PathDataParser.parse(pathDataString);
		}
	}

	public void inflate(Resources r, AttributeSet attrs, Resources.Theme theme, XmlPullParser parser)
	{
		if (!TypedArrayHelper.hasAttribute(parser, "pathData")) return;

		TypedArray a = TypedArrayHelper.obtainAttributes(r, theme, attrs, VectorStyleables.PATH_ATTRIBUTES);
		parseAttributes(a);
		a.recycle();
	}

	@Override
	public boolean isStateful()
	{
		return true;
	}
}
