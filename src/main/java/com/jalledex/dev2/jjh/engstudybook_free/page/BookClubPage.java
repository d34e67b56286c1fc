/*
 * Activity that joins a set of numbered WAV recordings into one WAV file, and opens a web page.
 * onCreate reads the recording ids, the contents folder and the contents id from the launching
 * intent, and btnClick then uses them. The first button first checks that every recording exists
 * and adds up their audio data sizes. It then writes one new header and appends the body of each
 * recording in list order. The second button opens a browser only when Wi-Fi or mobile data is
 * connected.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalledex.dev2.jjh.engstudybook_free.R;
import com.jalledex.dev2.jjh.engstudybook_free.audio.WavHeader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class BookClubPage extends Activity {

    //
    //============== Screen UI Form ===================
    //
    LinearLayout layout;
    ImageView imageView;
    TextView titleView;

    //
    //============== Data ===================
    //
    int[] recodeIds;
    /**
     * The .recode subfolder of this folder holds the recordings, each named by its id plus .wav.
     */
    String contentsPath;
    /**
     * Its first two characters name the output subfolder, so it needs at least two characters. The
     * whole id names the output file.
     */
    String contentsId;

    //
    //====== Screen Button Click Action Function ======
    //
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.bookculb_btn01:
                // Stays true only if every listed recording exists. The loop stops at the first
                // missing one.
                boolean isFully = true;
                List<File> sources = new ArrayList<File>();
                long size = 0;
                for (int i = 0; i < recodeIds.length; i++) {
                    File file = new File(contentsPath+"/.recode/"+recodeIds[i]+".wav");
                    if (file.exists()) {
                        sources.add(file);
                        // Leaves out each source's 44-byte header so that size counts data bytes
                        // only. For example, files of 1044 and 2044 bytes give a size of 3000.
                        size += file.length() - 44;
                    } else {
                        isFully = false;
                        break;
                    }
                }
                if (isFully) {
                    // 디렉토리 생성 If there is no directory for writing, create a directory.
                    File directory = new File("/sdcard/EveryEng/");
                    if(!directory.isDirectory())
                        directory.mkdir();
                    // For example, the id AB12 gives the subfolder /sdcard/EveryEng/AB/ and the
                    // file AB12.wav inside it.
                    directory = new File("/sdcard/EveryEng/" + contentsId.substring(0, 2) + "/");
                    if(!directory.isDirectory())
                        directory.mkdir();

                    try{
                        File file = new File("/sdcard/EveryEng/" + contentsId.substring(0, 2) + "/" + contentsId + ".wav");
                        OutputStream os = new FileOutputStream(file.toString());

                        // WAV header: PCM, mono, 8000 Hz, 16 bit, total data size
                        WavHeader wavHeader = new WavHeader((short) 1, (short) 1, 8000, (short)16, (int)size);
                        // The header records the total data size, so the total has to be known
                        // before writing. That is why the sizes were added up before any output
                        // was opened.
                        wavHeader.write(os);

                        // Append each recording without its 44-byte header
                        for (int i = 0; i < sources.size(); i++) {
                            FileInputStream in = new FileInputStream(sources.get(i));
                            // The buffer is sized to the whole file, so each recording is held in
                            // memory all at once.
                            byte[] fileData = new byte[(int) (sources.get(i).length())];
                            in.read(fileData, 0, fileData.length);
                            in.close();
                            // Starting at offset 44 skips the source's own header, so only sample
                            // data reaches the output.
                            os.write(fileData, 44, fileData.length-44);
                        }

                        os.close();
                        Toast.makeText(this,R.string.str_bookclub01,Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        // Any exception while creating, reading or writing shows the failure
                        // message instead of the success message.
                        Toast.makeText(this,R.string.str_bookclub02, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Shown when any recording is missing. In that case no folder or output file
                    // is created.
                    Toast.makeText(this, "녹음이 완료 되지 않았습니다.", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.bookculb_btn02:
                ConnectivityManager manager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                // Opens the browser only when Wi-Fi or mobile data reports CONNECTED. Otherwise it
                // shows the network error message.
                if((manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)||(manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)){
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("http://bookclub.example/"));
                    startActivity(i);
                }else{
                    Toast.makeText(this, R.string.main_error03, Toast.LENGTH_LONG).show();
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookculbpage_layout);
        Intent intent = getIntent();
        // The merge button reads these three extras directly, so the launching intent must supply
        // all of them.
        recodeIds = intent.getIntArrayExtra("LIST");
        contentsPath = intent.getStringExtra("Contents_Path");
        contentsId = intent.getStringExtra("Contents_ID");

        // Link screen UI views
        layout = (LinearLayout) findViewById(R.id.help_imagelayout);
        imageView = (ImageView)findViewById(R.id.help_image);
        titleView = (TextView) findViewById(R.id.help_title);
    }

}
