-- Makes src/main/assets/external_data_base.db, the bundled texts database that Room opens from the
-- asset (ExternalDataBase, version 7). Placeholder rows only. Rebuild it with:
--   rm -f src/main/assets/external_data_base.db && sqlite3 src/main/assets/external_data_base.db < build/external_data_base.sql
-- The tables are the ones DatabaseSchemaDelegate creates and validates; the hash is its identity hash.
CREATE TABLE IF NOT EXISTS `pilgrimage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `content` TEXT NOT NULL);
CREATE TABLE IF NOT EXISTS `aya` (`id` INTEGER NOT NULL, `joz` INTEGER NOT NULL, `sura` INTEGER NOT NULL, `aya_number` INTEGER NOT NULL, `page` INTEGER NOT NULL, `text` TEXT NOT NULL, `text_clean` TEXT NOT NULL, `translation` TEXT NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `joz` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `page` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `sura` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `name_clean` TEXT NOT NULL, `nozul` TEXT NOT NULL, `aya_count` TEXT NOT NULL, `page` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '776c2a87c2fbab6ff940e76735b718e2');

INSERT INTO joz VALUES (1, 'Part 1', 1);

INSERT INTO sura VALUES (1, 'Sura 1', 'Sura 1', 'Place 1', '3', 1);
INSERT INTO sura VALUES (2, 'Sura 2', 'Sura 2', 'Place 2', '4', 2);
INSERT INTO sura VALUES (3, 'Sura 3', 'Sura 3', 'Place 1', '3', 3);

INSERT INTO aya VALUES (1, 1, 1, 1, 1, 'Ayah 1 of sura 1', 'Ayah 1 of sura 1', 'Translation of ayah 1 of sura 1');
INSERT INTO aya VALUES (2, 1, 1, 2, 1, 'Ayah 2 of sura 1', 'Ayah 2 of sura 1', 'Translation of ayah 2 of sura 1');
INSERT INTO aya VALUES (3, 1, 1, 3, 1, 'Ayah 3 of sura 1', 'Ayah 3 of sura 1', 'Translation of ayah 3 of sura 1');
INSERT INTO aya VALUES (4, 1, 2, 1, 2, 'Ayah 1 of sura 2', 'Ayah 1 of sura 2', 'Translation of ayah 1 of sura 2');
INSERT INTO aya VALUES (5, 1, 2, 2, 2, 'Ayah 2 of sura 2', 'Ayah 2 of sura 2', 'Translation of ayah 2 of sura 2');
INSERT INTO aya VALUES (6, 1, 2, 3, 2, 'Ayah 3 of sura 2', 'Ayah 3 of sura 2', 'Translation of ayah 3 of sura 2');
INSERT INTO aya VALUES (7, 1, 2, 4, 2, 'Ayah 4 of sura 2', 'Ayah 4 of sura 2', 'Translation of ayah 4 of sura 2');
INSERT INTO aya VALUES (8, 1, 3, 1, 3, 'Ayah 1 of sura 3', 'Ayah 1 of sura 3', 'Translation of ayah 1 of sura 3');
INSERT INTO aya VALUES (9, 1, 3, 2, 3, 'Ayah 2 of sura 3', 'Ayah 2 of sura 3', 'Translation of ayah 2 of sura 3');
INSERT INTO aya VALUES (10, 1, 3, 3, 3, 'Ayah 3 of sura 3', 'Ayah 3 of sura 3', 'Translation of ayah 3 of sura 3');

INSERT INTO pilgrimage (name, type, content) VALUES ('Pilgrimage text 1', 'Type 1', 'Paragraph 1 of text 1
Paragraph 2 of text 1
Paragraph 3 of text 1');
INSERT INTO pilgrimage (name, type, content) VALUES ('Pilgrimage text 2', 'Type 1', 'Paragraph 1 of text 2
Paragraph 2 of text 2');
INSERT INTO pilgrimage (name, type, content) VALUES ('Pilgrimage text 3', 'Type 2', 'Paragraph 1 of text 3
Paragraph 2 of text 3');
INSERT INTO pilgrimage (name, type, content) VALUES ('Pilgrimage text 4', 'Type 3', 'Paragraph 1 of text 4');

PRAGMA user_version = 7;
