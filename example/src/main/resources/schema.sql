CREATE TABLE book (
    id          BIGINT PRIMARY KEY,
    title       VARCHAR(255),
    author      VARCHAR(255),
    del_flag    BOOLEAN,
    create_time TIMESTAMP
);
