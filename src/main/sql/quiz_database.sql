-- Source of the prebuilt database asset (montseratreg.ttf), built with:
--   sqlite3 <out>/montseratreg.ttf < src/main/sql/quiz_database.sql
-- Some tables are read by column position, so keep the column order.

PRAGMA user_version = 1;

CREATE TABLE aptitude_category(cat_id INTEGER, cat_name TEXT, cat_path TEXT, cat_type TEXT, cat_code TEXT);
INSERT INTO aptitude_category VALUES
(1, 'Percentage', 'images/percentage.png', 'aptitude', 'percentage'),
(2, 'Profit and Loss', 'images/profit_loss.png', 'aptitude', 'profit_loss'),
(3, 'Time and Work', 'images/time_work.png', 'aptitude', 'time_work'),
(4, 'Number Series', 'images/number_series.png', 'reasoning', 'number_series'),
(5, 'Blood Relations', 'images/blood_relation.png', 'reasoning', 'blood_relation'),
(6, 'Coding-Decoding', 'images/coding_decoding.png', 'reasoning', 'coding_decoding'),
(7, 'Synonyms', 'images/synonyms.png', 'verbal', 'synonyms'),
(8, 'Antonyms', 'images/antonyms.png', 'verbal', 'antonyms'),
(9, 'Sentence Correction', 'images/sentence_correction.png', 'verbal', 'sentence_correction');

-- correct_answer is '1'..'4': the number of the right one of ans1..ans4.
CREATE TABLE aptitude_question(ans1 TEXT, ans2 TEXT, ans3 TEXT, ans4 TEXT, _category TEXT, solution TEXT,
  question TEXT, question_id INTEGER, level INTEGER, correct_answer TEXT);
INSERT INTO aptitude_question VALUES
('25', '30', '35', '40', 'percentage', '150 x 20 / 100 = <b>30</b>', 'What is 20% of 150?', 1, 1, '2'),
('20%', '25%', '30%', '15%', 'percentage', '(100 - 80) / 80 x 100 = <b>25%</b>', 'A number rises from 80 to 100. What is the percentage increase?', 2, 1, '2'),
('65%', '70%', '75%', '80%', 'percentage', '45 / 60 x 100 = <b>75%</b>', '45 is what percent of 60?', 3, 1, '3'),
('160', '170', '190', '180', 'percentage', '200 - 200 x 10 / 100 = <b>180</b>', 'A price of 200 falls by 10%. What is the new price?', 4, 1, '4'),
('25%', '20%', '10%', '30%', 'profit_loss', 'Profit 100 on cost 400 = <b>25%</b>', 'An item bought for 400 is sold for 500. What is the profit percent?', 5, 1, '1'),
('215', '220', '225', '230', 'profit_loss', '250 x 90 / 100 = <b>225</b>', 'An item costing 250 is sold at a 10% loss. What is the selling price?', 6, 1, '3'),
('288', '300', '320', '340', 'profit_loss', '360 / 1.2 = <b>300</b>', 'An item sold for 360 gives a 20% profit. What was its cost?', 7, 1, '2'),
('10%', '15%', '25%', '20%', 'profit_loss', 'Loss 10 on cost 50 = <b>20%</b>', 'An item costing 50 is sold for 40. What is the loss percent?', 8, 1, '4'),
('5', '6', '8', '12', 'time_work', '1/10 + 1/15 = 1/6, so <b>6 days</b>', 'A does a job in 10 days and B in 15 days. How many days do they take together?', 9, 1, '2'),
('3', '2', '4', '12', 'time_work', '4 x 6 = 24 worker-days; 24 / 8 = <b>3 days</b>', 'Four workers build a wall in 6 days. How many days do eight workers take?', 10, 1, '1'),
('1/3', '1/4', '1/6', '1/12', 'time_work', '3 / 12 = <b>1/4</b>', 'A finishes a job in 12 days. What part is done in 3 days?', 11, 1, '2'),
('8', '10', '12', '24', 'time_work', '1/4 - 1/6 = 1/12, so <b>12 days</b>', 'A and B together take 4 days; A alone takes 6. How long does B alone take?', 12, 1, '3'),
('24', '30', '32', '36', 'number_series', 'Each term doubles: 16 x 2 = <b>32</b>', '2, 4, 8, 16, ?', 13, 1, '3'),
('15', '14', '16', '18', 'number_series', 'Add 3 each time: <b>15</b>', '3, 6, 9, 12, ?', 14, 1, '1'),
('20', '24', '36', '25', 'number_series', 'Squares of 1 to 5: <b>25</b>', '1, 4, 9, 16, ?', 15, 1, '4'),
('50', '55', '60', '45', 'number_series', 'Add 5, 10, 15, then 20: <b>55</b>', '5, 10, 20, 35, ?', 16, 1, '2'),
('Uncle', 'Father', 'Cousin', 'Brother', 'blood_relation', 'Sam''s brother is Rita''s father, so Sam is her <b>uncle</b>', 'Rita is the daughter of Sam''s only brother. What is Sam to Rita?', 17, 1, '1'),
('Sister', 'Daughter', 'Niece', 'Aunt', 'blood_relation', 'C is the mother of both, so A is her <b>daughter</b>', 'A is B''s sister. C is B''s mother. What is A to C?', 18, 1, '2'),
('Aunt', 'Sister', 'Grandmother', 'Mother', 'blood_relation', 'Q is the mother of P''s mother: <b>grandmother</b>', 'P''s mother is Q''s only daughter. What is Q to P?', 19, 1, '3'),
('Father', 'Uncle', 'Brother', 'Grandfather', 'blood_relation', 'Ravi is the father of Mohan''s father: <b>grandfather</b>', 'Mohan''s father is Ravi''s son. What is Ravi to Mohan?', 20, 1, '4'),
('EPH', 'EPG', 'DPH', 'FQI', 'coding_decoding', 'Each letter moves one forward: <b>EPH</b>', 'If CAT is coded DBU, how is DOG coded?', 21, 1, '1'),
('JCV', 'HAT', 'GAS', 'IAT', 'coding_decoding', 'Move each letter one back: <b>HAT</b>', 'Each letter of a word is replaced by the next letter. Which word is written IBU?', 22, 1, '2'),
('6', '8', '7', '9', 'coding_decoding', '2 + 1 + 4 = <b>7</b>', 'If A = 1, B = 2 and so on, what is the sum for BAD?', 23, 1, '3'),
('KHKX', 'MJMX', 'MJLZ', 'MJMZ', 'coding_decoding', 'Each letter moves one forward: <b>MJMZ</b>', 'If ROSE is written SPTF, how is LILY written?', 24, 1, '4'),
('Slow', 'Quick', 'Heavy', 'Quiet', 'synonyms', 'Rapid means <b>quick</b>', 'Choose the word closest in meaning to RAPID.', 25, 1, '2'),
('Start', 'End', 'Stop', 'Wait', 'synonyms', 'Begin means <b>start</b>', 'Choose the word closest in meaning to BEGIN.', 26, 1, '1'),
('Tiny', 'Weak', 'Enormous', 'Narrow', 'synonyms', 'Huge means <b>enormous</b>', 'Choose the word closest in meaning to HUGE.', 27, 1, '3'),
('Cruel', 'Lazy', 'Shy', 'Truthful', 'synonyms', 'Honest means <b>truthful</b>', 'Choose the word closest in meaning to HONEST.', 28, 1, '4'),
('Old', 'Modern', 'Broken', 'Large', 'antonyms', 'The opposite of ancient is <b>modern</b>', 'Choose the word opposite in meaning to ANCIENT.', 29, 1, '2'),
('Selfish', 'Kind', 'Rich', 'Brave', 'antonyms', 'The opposite of generous is <b>selfish</b>', 'Choose the word opposite in meaning to GENEROUS.', 30, 1, '1'),
('Grow', 'Spread', 'Shrink', 'Rise', 'antonyms', 'The opposite of expand is <b>shrink</b>', 'Choose the word opposite in meaning to EXPAND.', 31, 1, '3'),
('Success', 'Prize', 'Battle', 'Defeat', 'antonyms', 'The opposite of victory is <b>defeat</b>', 'Choose the word opposite in meaning to VICTORY.', 32, 1, '4'),
('She go to school every day.', 'She goes to school every day.', 'She going to school every day.', 'She gone to school every day.', 'sentence_correction', 'A singular subject takes <b>goes</b>', 'Choose the correct sentence.', 33, 1, '2'),
('He and I are friends.', 'Him and me are friends.', 'He and me is friends.', 'Him and I is friends.', 'sentence_correction', 'Subjects take <b>he</b> and <b>I</b>', 'Choose the correct sentence.', 34, 1, '1'),
('Each of the boys have a bag.', 'Each of the boys are having a bag.', 'Each of the boys has a bag.', 'Each of the boy have bag.', 'sentence_correction', '<b>Each</b> is singular, so it takes has', 'Choose the correct sentence.', 35, 1, '3'),
('I have seen him yesterday.', 'I seen him yesterday.', 'I has seen him yesterday.', 'I saw him yesterday.', 'sentence_correction', 'A finished past time takes the <b>simple past</b>', 'Choose the correct sentence.', 36, 1, '4');

-- category_image is an asset name without ".png".
CREATE TABLE interview_category(category_image TEXT, category_name TEXT, category_id INTEGER);
INSERT INTO interview_category VALUES ('images/java', 'Java', 1), ('images/sql', 'SQL', 2);

CREATE TABLE interview_topic(id INTEGER, topic_id INTEGER, topic_image TEXT, topic_name TEXT, category_id INTEGER);
INSERT INTO interview_topic VALUES
(1, 1, 'images/java_basics.png', 'Java Basics', 1),
(2, 2, 'images/java_oop.png', 'OOP Concepts', 1),
(3, 3, 'images/sql_queries.png', 'SQL Queries', 2),
(4, 4, 'images/sql_joins.png', 'Joins', 2);

CREATE TABLE interview_question(question_id INTEGER, question TEXT, answer TEXT, is_favourite INTEGER, topic_id INTEGER);
INSERT INTO interview_question VALUES
(1, 'What is the JVM?', 'The Java Virtual Machine runs compiled bytecode, so the same class files work on any platform.', 0, 1),
(2, 'What is the difference between the JDK and the JRE?', 'The JRE runs Java programs; the JDK adds the tools to build them, such as the compiler.', 0, 1),
(3, 'Does Java pass arguments by value?', 'Yes, always. For objects the reference is copied, so the method sees the same object.', 0, 1),
(4, 'What is encapsulation?', 'Keeping fields private and letting other code use them only through methods.', 0, 2),
(5, 'What is polymorphism?', 'One call behaves differently according to the actual class of the object.', 0, 2),
(6, 'How does an interface differ from an abstract class?', 'A class can implement many interfaces but extend only one class.', 0, 2),
(7, 'What does SELECT DISTINCT do?', 'It returns each different row only once.', 0, 3),
(8, 'How does WHERE differ from HAVING?', 'WHERE filters rows before grouping; HAVING filters the groups after it.', 0, 3),
(9, 'What does ORDER BY do?', 'It sorts the result by the given columns, ascending unless DESC is given.', 0, 3),
(10, 'What is an INNER JOIN?', 'It returns only the rows that have matching keys in both tables.', 0, 4),
(11, 'What does a LEFT JOIN return?', 'Every row of the left table, with NULLs where the right table has no match.', 0, 4),
(12, 'What is a self join?', 'A table joined with itself, for example employees with their managers.', 0, 4);

-- Formula topics; concept is a small HTML page.
CREATE TABLE topics(topic_id INTEGER, topic_name TEXT, topic_image_path TEXT, concept TEXT);
INSERT INTO topics VALUES
(1, 'Simple Interest', 'images/simple_interest.png', '<html><body><h3>Simple Interest</h3><p>SI = P x R x T / 100</p><p>P: principal, R: rate per cent a year, T: years. Amount = P + SI.</p></body></html>'),
(2, 'Average', 'images/average.png', '<html><body><h3>Average</h3><p>Average = sum of the values / number of values</p></body></html>'),
(3, 'Speed and Distance', 'images/speed_distance.png', '<html><body><h3>Speed and Distance</h3><p>Speed = Distance / Time</p><p>km/h to m/s: multiply by 5/18.</p></body></html>');

CREATE TABLE solved(topic_name TEXT, html TEXT);
INSERT INTO solved VALUES
('Train Passing a Pole', '<p>A 120 m train passes a pole in 6 seconds. Find its speed.</p><p>Speed = 120 / 6 = <b>20 m/s</b> = 72 km/h.</p>'),
('Father and Son Ages', '<p>A father and son are 50 years old together; the father is 30 years older. Find the son''s age.</p><p>Son = (50 - 30) / 2 = <b>10 years</b>.</p>'),
('Interest on a Loan', '<p>Find the simple interest on 2000 at 5 per cent a year for 3 years.</p><p>SI = 2000 x 5 x 3 / 100 = <b>300</b>.</p>');

CREATE TABLE tips(tip TEXT, topic_name TEXT);
INSERT INTO tips VALUES
('To find 10 per cent of a number, move its decimal point one place left.', 'Percentage'),
('A rise of x per cent followed by a fall of x per cent leaves less than you started with.', 'Percentage'),
('Check the differences between terms first; if they are not equal, check their differences.', 'Number Series'),
('Put each option into a short sentence in place of the given word.', 'Synonyms');

-- Filled by the app: one row per finished quiz and one per answered question.
CREATE TABLE attemp_quiz(quiz_id INTEGER PRIMARY KEY AUTOINCREMENT, quiz_date TEXT, correct_ans TEXT, total TEXT, cat_name TEXT);
CREATE TABLE attemp_ques_ans(quiz_id INTEGER, attemp_quest TEXT, correct_ans TEXT, wrong_ans TEXT);
