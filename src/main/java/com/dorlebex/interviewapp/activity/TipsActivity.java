/*
 * Reuses SolvedActivity's list screen for tips: the title, the topic list and the dialog content
 * all come from the tip queries instead.
 */
package com.dorlebex.interviewapp.activity;

import android.database.Cursor;

import com.dorlebex.interviewapp.model.TopicTip;

/**
 * Lists the topics that have tips, each once; a tap shows all tips of that topic.
 */
public class TipsActivity extends SolvedActivity {

    @Override
    String getScreenTitle() {
        return "Tips";
    }

    @Override
    void loadTopics() {
        Cursor cursor = dbHelper.getTips();
        while (cursor.moveToNext()) {
            TopicTip tip = new TopicTip();
            tip.setTopic_name(cursor.getString(cursor.getColumnIndex("topic_name")));
            // The tip cursor has one row per tip, so a topic with three tips would otherwise be
            // listed three times. The contains check keeps the order in which topics are first
            // seen.
            if (!topicNames.contains(tip.getTopic_name())) {
                topicNames.add(tip.getTopic_name());
            }
        }
    }

    @Override
    String getContent(String topicName) {
        StringBuilder tips = new StringBuilder();
        Cursor cursor = dbHelper.getTipByTopic(topicName);
        while (cursor.moveToNext()) {
            // The separator is skipped before the first tip, so tips A and B give "A<br><br>B",
            // and a topic with no rows gives an empty string.
            tips.append(tips.length() == 0 ? "" : "<br><br>").append(cursor.getString(0));
        }
        return tips.toString();
    }
}
