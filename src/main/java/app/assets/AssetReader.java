/*
 * Reads a whole text asset through the held Context's AssetManager, decodes it as UTF-8 and
 * returns it as one string.
 */
package app.assets;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class AssetReader {
    public final Context context;

    public AssetReader(Context context) {
        this.context = context;
    }

    public final String readAsset(String filename) {
        BufferedReader reader = null;
        String output = "";
        try {
            reader = new BufferedReader(new InputStreamReader(this.context.getAssets().open(filename), "UTF-8"));
            while (true) {
                String mLine = reader.readLine();
                if (mLine != null) {
                    // Every line gets "\n" appended, so an asset holding "a\nb" and one holding
                    // "a\nb\n" both come back as "a\nb\n".
                    output = output + mLine + "\n";
                } else {
                    return output;
                }
            }
        } catch (IOException e) {
            // If the open or a read fails, the text read so far is returned, which is "" when
            // opening failed. The finally block still closes the reader.
            e.printStackTrace();
            return output;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
