-- The database views behind the read-only entities. Spring Boot runs this file after Hibernate's
-- schema update, so each view first drops the table Hibernate made under its name (or the view of
-- an earlier start; CASCADE drops the views built on it, which follow further down), then is made anew.
-- A view that others are built on comes before them.

DROP TABLE IF EXISTS nd_positionview CASCADE;
CREATE FORCE VIEW nd_positionview AS SELECT * FROM nd_position;
