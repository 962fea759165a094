/*
 * The code drawn and the code kept are the same string. A check must therefore compare input
 * against getCode after the bitmap on screen was created. A later createBitmap replaces it.
 */
package com.lannonex.co2creditnew.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Local captcha: createBitmap draws a new random code, getCode returns the code last drawn.
 */
public class ChecKCode {

    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final int CODE_LENGTH = 4;
    private static final int WIDTH = 160;
    private static final int HEIGHT = 60;

    /**
     * Lazily created shared instance, so every caller sees the same last code.
     */
    private static ChecKCode checKCode;
    private Random random = new Random();
    private String code = "";

    public static ChecKCode getInstance() {
        if (checKCode == null) {
            checKCode = new ChecKCode();
        }
        return checKCode;
    }

    public Bitmap createBitmap() {
        StringBuilder builder = new StringBuilder();
        // Four picks from 62 characters; repeats are allowed, and upper and lower letters are
        // distinct entries in the set.
        for (int i = 0; i < CODE_LENGTH; i++) {
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = builder.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(40);
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Channels stay below 160, keeping the text dark against the white background.
            paint.setColor(Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160)));
            // Characters sit 35 px apart from x = 15, so the last starts at 120 within the 160 px
            // width; each baseline is 42 shifted by -5 to +4.
            canvas.drawText(String.valueOf(code.charAt(i)), 15 + i * 35, 42 + random.nextInt(10) - 5, paint);
        }
        // a few noise lines
        for (int i = 0; i < 3; i++) {
            paint.setColor(Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }
}
