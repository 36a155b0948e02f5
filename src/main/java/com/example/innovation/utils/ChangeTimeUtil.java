/*
 * Formats durations given in whole seconds and shifts clock times. change gives an unpadded h:m:s
 * string. getTime gives a zero-padded string with Chinese hour, minute and second units, and it
 * leaves out the hour part for durations under an hour. TimeAdd adds a number of minutes to an
 * HH:mm time.
 */
package com.example.innovation.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChangeTimeUtil {

    public static String change(int time){
        int hour;
        int minute;
        int second;
        // For inputs of an hour or more, this remainder holds the seconds past the whole hours and
        // is later split into minutes and seconds. For example, 3725 gives 125, then hour 1,
        // minute 2 and second 5, so the result is "1:2:5".
        second = time % 3600;
        if(time < 3600){
            hour = 0;
            minute = time / 60;
            second  = time % 60 == 0 ? 0 : time % 60;
        }else{
            hour = time / 3600;
            if(second == 0){
                minute = 0;
                second = 0;
            }else if(second >= 60){
                minute = second/60;
                second = second % 60 == 0 ? 0 : second % 60;
            }else{
                // A remainder under 60 means zero minutes; for example, 3630 gives 30 and the
                // result is "1:0:30".
                minute = 0;
            }
        }
        String times = hour + ":" + minute + ":" + second;
        return  times;
    }

    public static String getTime(int time){
		// For example, 5 gives 00分钟05秒, 75 gives 01分钟15秒 and 3725 gives 01小时02分钟05秒. Hours of 10
		// or more are printed as they are.
		if(time<10 ){
			return "00分钟0" + time + "秒";
        }else if ( time < 60) {
            return "00分钟" + time + "秒";
        }else if(3600 > time){
            int minute = time / 60;
            int second = time - minute *60;
            if(minute < 10){
                if(second < 10){
                    return "0" + minute + "分钟0" + second + "秒";
                }else{
                    return "0" + minute + "分钟" + second + "秒";
                }
            }else{
                if(second < 10){
                    return minute + "分钟0" + second + "秒";
                }else{
                    return minute + "分钟" + second + "秒";
                }
            }
        }else{
            int hour = time / 3600;
            int minute = (time - hour*3600)/60;
            int second = (time - hour*3600) - minute *60;
            if(hour < 10){
                if(minute < 10){
                    if(second < 10){
                        return "0" + hour + "小时0" + minute + "分钟0" + second + "秒";
                    }else{
                        return "0" + hour + "小时0" + minute + "分钟" + second + "秒";
                    }
                }else{
                    if(second < 10){
                        return "0" + hour + "小时" + minute + "分钟0" + second + "秒";
                    }else{
                        return "0" + hour + "小时" + minute + "分钟" + second + "秒";
                    }
                }
            }else{
                if(minute < 10){
                    if(second < 10){
                        return hour + "小时0" + minute + "分钟0" + second + "秒";
                    }else{
                        return hour + "小时0" + minute + "分钟" + second + "秒";
                    }
                }else{
                    if(second < 10){
                        return hour + "小时" + minute + "分钟0" + second + "秒";
                    }else{
                        return hour + "小时" + minute + "分钟" + second + "秒";
                    }
                }
            }
        }
    }

    //在HH:mm格式的时间上加上指定的分钟数
    public static String TimeAdd(String oldTime, String froTime) throws ParseException {
        int AddTime = Integer.valueOf(froTime);
        SimpleDateFormat dftime = new SimpleDateFormat("HH:mm");
        Date UiTime = dftime.parse(oldTime);
        // The parsed time lies on the epoch day, and only HH:mm is formatted, so a sum past
        // midnight wraps: "23:50" plus "20" gives "00:10". A non-numeric froTime throws
        // NumberFormatException, and an unparsable oldTime throws ParseException.
        long millisecond = UiTime.getTime() + AddTime * 60 * 1000;
        Date date_second = new Date(millisecond);
        String stringTime = dftime.format(date_second);
        return stringTime;
    }
}
