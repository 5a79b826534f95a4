/*
 * Rotates a YUV 4:2:0 semi-planar frame, meaning a width*height luma plane followed by interleaved
 * two-byte chroma pairs, into a new width*height*3/2 buffer. Chroma pairs move as units and keep
 * their byte order, and 90 and 270 give a frame height wide. rotate returns the input array
 * unchanged for any other degree.
 */
package com.cloud.banks;

public class YuvRotator
{
    public static byte[] rotate(byte[] data, int width, int height, int degree)
    {
        switch (degree)
        {
            case 90:
                data = rotateYUV420Degree90(data, width, height);
                return data;
            case 180:
                data = rotateYUV420Degree180(data, width, height);
                return data;
            case 270:
                data = rotateYUV420Degree270(data, width, height);
                return data;

        }
        return data;
    }

    public static byte[] rotateYUV420Degree180(byte[] data, int width, int height)
    {
        // Reversing the luma plane gives the half turn; for a 2x2 frame the luma becomes source
        // bytes 3, 2, 1, 0.
        byte[] output = new byte[width * height * 3 / 2];
        int i = 0;
        int j = 0;
        int k = width * height - 1;
        while (k >= 0)
        {
            j = k;
            output[i] = data[j];
            ++i;
            --k;
        }
        k = width * height * 3 / 2 - 1;
        while (k >= width * height)
        {
            j = k - 1;
            output[i] = data[j];
            ++i;
            j = k;
            output[i] = data[j];
            ++i;
            k -= 2;
        }
        return output;
    }

    public static byte[] rotateYUV420Degree270(byte[] data, int imageWidth, int imageHeight)
    {
        byte[] output = new byte[imageWidth * imageHeight * 3 / 2];
        int i = 0;
        // Output rows are source columns from right to left, each read top to bottom, which turns
        // the frame counterclockwise.
        for (int j = imageWidth - 1; j >= 0; j--)
        {
            int k = 0;
            for (int m = 0; m < imageHeight; m++)
            {

                output[i] = data[(k + j)];
                i++;
                k += imageWidth;
            }

        }

        i = imageWidth * imageHeight;
        int j = imageWidth * imageHeight;

        // Pair columns are walked from the right, with k as a pair's second byte, down height/2
        // chroma rows; this needs an even width.
        for (int k = imageWidth - 1; k > 0; k -= 2)
        {
            int m = i;
            for (int n = 0; n < imageHeight / 2; n++)
            {

                output[j] = data[(m + (k - 1))];
                j++;
                output[j] = data[(m + k)];
                j++;

                m += imageWidth;
            }
        }
        return output;
    }


    public static byte[] rotateYUV420Degree90(byte[] data, int width, int height)
    {
        byte[] output = new byte[width * height * 3 / 2];
        int j = 0;
        for (int k = 0; k < width; k++)
        {
            // Each output row is a source column read bottom to top; for width 4, height 2 the
            // output starts with bytes 4 then 0.
            for (int m = height - 1; m >= 0; m--)
            {

                output[j] = data[(k + m * width)];
                j++;
            }

        }
        int k = width * height * 3 / 2 - 1;
        for (int m = width - 1; m > 0; m -= 2)
        {
            for (int n = 0; n < height / 2; n++)
            {
                output[k] = data[(width * height + n * width + m)];
                k--;
                output[k] = data[(width * height + n * width + (m - 1))];
                k--;
            }
        }
        return output;
    }
}
