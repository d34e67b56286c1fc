/*
 * Shows the evoluationpage_layout screen and looks up its image container and image view; this
 * class does nothing further with either.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalledex.dev2.jjh.engstudybook_free.R;

public class EvaluationPage extends Activity {

	LinearLayout imageLayout;
	ImageView helpImage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
			
		super.onCreate(savedInstanceState);
		setContentView(R.layout.evoluationpage_layout);
		
		imageLayout = (LinearLayout) findViewById(R.id.help_imagelayout);
		helpImage = (ImageView) findViewById(R.id.help_image);
	}


}
