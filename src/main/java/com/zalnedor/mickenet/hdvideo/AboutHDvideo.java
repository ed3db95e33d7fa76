/*
 * Shows the about screen. It sets the header image from the current month, using a celebration
 * icon in December and the regular player icon in all other months. It then wires two buttons so
 * that each opens an external app through a chooser: one composes an email with a preset subject
 * and body, and the other views a web page.
 */
package com.zalnedor.mickenet.hdvideo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.util.Calendar;

public class AboutHDvideo extends Activity {

    private ImageView imageVIewName;
    private Button gmailContact=null,facebookContact=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, otherwise they return
        // null and the later setImageResource and setOnClickListener calls fail.
        setContentView(R.layout.activity_about_hdvideo);

        imageVIewName=findViewById(R.id.imageVIewName);
        gmailContact=findViewById(R.id.gmailContact);
        facebookContact =findViewById(R.id.facebookContact);

        //show the celebration icon in December
        Calendar calendar = Calendar.getInstance();
        // every month falls into one of the branches below.
        int Month = calendar.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based (JANUARY is 0, DECEMBER is 11), so the checks compare
        // against the Calendar constants rather than 1 to 12.
        int date = calendar.get(Calendar.DATE);
        if(Month==Calendar.DECEMBER){
            if(date>=1&&date<=31){ //for 31 days december
                imageVIewName.setImageResource(R.drawable.icon_for_celebration);
            }else{
                imageVIewName.setImageResource(R.drawable.yplayericon);
            }
        }
        else if(Month==Calendar.JANUARY){
            imageVIewName.setImageResource(R.drawable.yplayericon);
        }
        else if(Month>=Calendar.FEBRUARY&&Month<Calendar.DECEMBER){
            imageVIewName.setImageResource(R.drawable.yplayericon);
        }
        gmailContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto URI built by Uri.fromParts limits the handlers to
                // email apps; the subject and body come from string resources.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto","contact@mail.example", null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT,getResources().getString(R.string.gmail_subject));
                emailIntent.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.gmail_message));
                // The chooser shows a picker on every tap instead of silently using a default app.
                startActivity(Intent.createChooser(emailIntent, getResources().
                        getString(R.string.contact_hdvideo)));
            }
        });
        facebookContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local Intent shadows the Button field of the same name, so inside onClick
                // the name refers to the Intent.
                Intent facebookContact=new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.facebook.com/ExamplePage/?ref=bookmarks"));
                startActivity(Intent.createChooser(facebookContact, getResources().
                        getString(R.string.contact_hdvideo)));
            }
        });
    }
}
