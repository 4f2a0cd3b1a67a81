package elvonex.talking.cat.chatfree.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import elvonex.talking.cat.chatfree.R;

public class SplashScreen extends AppCompatActivity {
LinearLayout linearLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);


        linearLayout = findViewById(R.id.splahTouch);
        // Opens HomeActivity after 2000 ms and finishes, so back from HomeActivity does not
        // return to the splash.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashScreen.this,HomeActivity.class);
                startActivity(intent);
                finish();

            }
        },2000);

        linearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch opens HomeActivity at once and cancels the delayed start above.
                // Returning false means the listener does not consume the touch.
                handler.removeCallbacksAndMessages(null);
                startActivity(new Intent(SplashScreen.this,HomeActivity.class));
                finish();
                return false;
            }
        });


    }
}
